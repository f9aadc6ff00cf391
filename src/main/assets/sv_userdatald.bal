# chat: contact page, parked off screen left until header_click slides it in. user_Data loads into sv_userdata.
Panel pnlsvuserdata - -100%x-200 0 100%x 100%y event=lbl color=#2B2B2B
Panel pnlheader_userdata pnlsvuserdata 0 0 100%x 56 color=#171717
Label lblback_userdata pnlheader_userdata 0 0 56 56 text= textsize=24 textcolor=#FFFFFF font=materialicons.ttf gravity=center
Label lbltitle_userdata pnlheader_userdata 56 0 100%x-71 56 text="اطلاعات کاربر" textsize=17 textcolor=#FFFFFF font=sans.ttf gravity=right|center_vertical
ScrollView sv_userdata pnlsvuserdata 0 56 100%x 100%y-56 innerheight=420
