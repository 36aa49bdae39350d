/* Stand-in for the app's backend (the real server can't be had here): the drug instruction page's
   script. Marks the section named by the page's hash (#dosage, #contraindications ...) and scrolls
   to it. */
(function () {
  function show() {
    var id = decodeURIComponent(location.hash.replace(/^#/, ''));
    var el = id && document.getElementById(id);
    if (!el) return;
    el.classList.add('current');
    el.scrollIntoView();
  }
  window.addEventListener('hashchange', show);
  document.addEventListener('DOMContentLoaded', show);
})();
