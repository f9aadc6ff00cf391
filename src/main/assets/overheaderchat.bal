# chat: select-mode bar over the header; starts at -80dip, slid to 0 by chat_click / chat_longclick.
Panel pnloverheader - 0 -80 100%x 56 event=lbl
Label lbl_back_pnlover pnloverheader 0 0 56 56 text= textsize=24 textcolor=#FFFFFF font=materialicons.ttf gravity=center
Label lblforward pnloverheader 100%x-112 0 56 56 text= textsize=24 textcolor=#FFFFFF font=materialicons.ttf gravity=center
Label lbldeletemessage pnloverheader 100%x-56 0 56 56 text= textsize=24 textcolor=#FFFFFF font=materialicons.ttf gravity=center
