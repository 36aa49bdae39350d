/* Stand-in for the app's backend (the real server can't be had here): the evidence page's script.
   Shows the evidence level written in data-level on each .evidence block as a badge. */
document.addEventListener('DOMContentLoaded', function () {
  var blocks = document.querySelectorAll('.evidence[data-level]');
  for (var i = 0; i < blocks.length; i++) {
    var badge = document.createElement('span');
    badge.className = 'level';
    badge.textContent = '证据等级 ' + blocks[i].getAttribute('data-level');
    blocks[i].insertBefore(badge, blocks[i].firstChild);
  }
});
