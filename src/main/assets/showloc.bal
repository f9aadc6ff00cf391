# showlocation, showlivelocation: map between 60dip bands.
anywheresoftware.b4a.objects.MapFragmentWrapper MapFragment1 - 0 60 100%x 100%y-120
