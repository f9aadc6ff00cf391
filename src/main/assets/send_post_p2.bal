# sendpost page 2: title and description; texts, hints and colours are set by init_page_2.
Label lbltitlepost - 20 20 100%x-40 25
Label lbldesctitlepost - 20 45 100%x-40 40
EditText ettitlepost - 20 90 100%x-40 50
Label lbltitledescpost - 20 160 100%x-40 25
Label lbldescdescpost - 20 185 100%x-40 40
EditText etdescpost - 20 230 100%x-40 200
Label lblcharcunter - 20 435 60 25 text=0 textsize=13 textcolor=#BCBCBC font=sans.ttf gravity=left|center_vertical
Label lblcharname - 100%x-200 435 180 25 text="متن کوتاه" textsize=13 textcolor=#BCBCBC font=sans.ttf gravity=right|center_vertical
Button btnnext - 20 480 100%x-40 50
