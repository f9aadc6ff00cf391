# chat: attach sheet. pnllock dims the page (hidden until attach_click); pnlattach starts below the screen.
Panel pnllock - 0 0 100%x 100%y color=#80000000 visible=false
Panel pnlattach - 0 100%y 100%x 130 event=lbl color=#393939 radius=16
Panel pnlattachdown pnlattach 0 10 100%x 110
# pnlfile and pnlgps keep LS_attach_chat2's gap, (W - 5 x 60) / 10 x 1.7, to the left of getloclive
Panel pnlfile pnlattachdown 16%x-48 10 60 85
Label lbliconpnlfile pnlfile 0 0 60 60 text= textsize=26 textcolor=#FFFFFF color=#FFA726 radius=30 font=materialicons.ttf gravity=center
Label lblpnlfile pnlfile 0 62 60 22 text=فایل textsize=11 textcolor=#EAEAEA font=sans.ttf gravity=center
Panel pnlgps pnlattachdown 33%x-39 10 60 85
Label lbliconpnlgps pnlgps 0 0 60 60 text= textsize=26 textcolor=#FFFFFF color=#29B6F6 radius=30 font=materialicons.ttf gravity=center
Label lblpnlgps pnlgps 0 62 60 22 text="موقعیت مکانی" textsize=10 textcolor=#EAEAEA font=sans.ttf gravity=center
Panel getloclive pnlattachdown 0 10 60 85
Label lblicongetloclive getloclive 0 0 60 60 text= textsize=26 textcolor=#FFFFFF color=#4CAF50 radius=30 font=materialicons.ttf gravity=center
Label lblgetloclive getloclive 0 62 60 22 text="موقعیت زنده" textsize=11 textcolor=#EAEAEA font=sans.ttf gravity=center
Panel pnlgallery pnlattachdown 0 10 60 85
Label lbliconpnlgallery pnlgallery 0 0 60 60 text= textsize=26 textcolor=#FFFFFF color=#7E57C2 radius=30 font=materialicons.ttf gravity=center
Label lblpnlgallery pnlgallery 0 62 60 22 text=گالری textsize=11 textcolor=#EAEAEA font=sans.ttf gravity=center
Panel pnlcam pnlattachdown 0 10 60 85
Label lbliconpnlcam pnlcam 0 0 60 60 text= textsize=26 textcolor=#FFFFFF color=#EF5350 radius=30 font=materialicons.ttf gravity=center
Label lblpnlcam pnlcam 0 62 60 22 text=دوربین textsize=11 textcolor=#EAEAEA font=sans.ttf gravity=center
