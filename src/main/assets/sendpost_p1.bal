# sendpost page 1: media (pnladdmediapost) and location (pnladdlocationpost); texts are set by init_page_1.
Label lbltitlemediapost - 20 20 100%x-40 25
Label lbldescmediapost - 20 45 100%x-40 45
Panel pnladdmediapost - 20 95 100%x-40 200
Panel plniconaddmultimedia pnladdmediapost 0 50 140 60
Label icon1 plniconaddmultimedia 0 10 40 40 text= textsize=28 font=materialicons.ttf gravity=center
Label icon2 plniconaddmultimedia 40 10 40 40 text= textsize=28 visible=false font=materialicons.ttf gravity=center
ImageView imgaddpicture plniconaddmultimedia 80 0 60 60 image=ic_plus_1.png
Label lbladdmediapost pnladdmediapost 10 130 100%x-20 30
com.nortavan.safiran.b4xgifview b4xgifview1 pnladdmediapost 50%x-40 50%y-40 80 80 visible=false
anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper simpleexoplayerview1 pnladdmediapost 2 2 100%x-4 100%y-4
Label fullscreen pnladdmediapost 100%x-45 5 40 40 visible=false
Label playicon pnladdmediapost 0 0 60 60 text= textsize=40 textcolor=#FFFFFF visible=false font=materialicons.ttf gravity=center
Label lbldeletecatchpost - 20 300 40 40 text= textsize=24 textcolor=#EF5350 visible=false font=materialicons.ttf gravity=center
Label lblsizefile - 65 300 100%x-85 40 textsize=13 textcolor=#BCBCBC font=sans.ttf gravity=right|center_vertical
Label lbltitleloc - 20 350 100%x-40 25
Label lbldesloc - 20 375 100%x-40 45
Panel pnladdlocationpost - 20 425 100%x-40 200
ImageView imgaddlocation pnladdlocationpost 0 50 60 60 image=mark.png
Label lbladdlocationpost pnladdlocationpost 10 130 100%x-20 30
Button btnnext - 20 645 100%x-40 50
