/* Stand-in for the app's backend (the real server can't be had here): the script its detail pages
   load (served by stubs/backend, listed by getJsAndCssUrl). Headings with class "fold" open and
   close the section after them. */
(function () {
  document.addEventListener('click', function (e) {
    var h = e.target.closest && e.target.closest('.fold');
    if (!h) return;
    var body = h.nextElementSibling;
    if (body) body.hidden = !body.hidden;
    h.classList.toggle('folded');
  });
})();
