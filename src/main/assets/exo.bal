# videoplayer: the player view fills the page (fullscreen is added by code).
anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper simpleexoplayerview1 - 0 0 100%x 100%y
