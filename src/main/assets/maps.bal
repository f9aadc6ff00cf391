# maplocation (page) and sendpost (pnladdlocationpost): map between 60dip bands and a centre pin whose tip is at mid-height.
anywheresoftware.b4a.objects.MapFragmentWrapper MapFragment1 - 0 60 100%x 100%y-120
ImageView locationimage - 50%x-20 50%y-54 40 54 image=mark.png
