# No class loads this layout and its designer script only autoscales, so it has no views.
