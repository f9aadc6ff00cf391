# chat: contents of sv_userdata. The avatar initial is added by code into pnlusername over img_userdata.
Panel pnlusername - 0 0 100%x 190
ImageView img_userdata pnlusername 50%x-50 20 100 100
Label lblname_userdata pnlusername 10 130 100%x-20 40 textsize=18 textcolor=#EAEAEA font=sans.ttf gravity=center
Panel pnngotomessageuser - 0 200 100%x 56
Label lbliconmessageuser pnngotomessageuser 100%x-56 0 56 56 text= textsize=24 textcolor=#D8AF60 font=materialicons.ttf gravity=center
Label lblmessageuser pnngotomessageuser 16 0 100%x-72 56 text="ارسال پیام" textsize=15 textcolor=#EAEAEA font=sans.ttf gravity=right|center_vertical
Panel pnlnotifuser - 0 260 100%x 56
Label lbliconnotifuser pnlnotifuser 100%x-56 0 56 56 text= textsize=24 textcolor=#D8AF60 font=materialicons.ttf gravity=center
Label lblnotifuser pnlnotifuser 80 0 100%x-136 56 text=اعلان‌ها textsize=15 textcolor=#EAEAEA font=sans.ttf gravity=right|center_vertical
de.amberhome.objects.appcompat.ACSwitchCompatWrapper tb_notifuser pnlnotifuser 16 8 60 40
Panel pnlblockuser - 0 320 100%x 56
Label lbliconblockuser pnlblockuser 100%x-56 0 56 56 text= textsize=24 textcolor=#EF5350 font=materialicons.ttf gravity=center
Label lblblockuser pnlblockuser 16 0 100%x-72 56 textsize=15 textcolor=#EF5350 font=sans.ttf gravity=right|center_vertical
