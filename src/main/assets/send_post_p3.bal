# sendpost page 3: group picker (addspinner fills pnlsp_groups) and tags (inittag fills pnlshowtags).
Label lbltitlegroups - 20 20 100%x-40 25
Label lbldescgroups - 20 45 100%x-40 40
Panel pnlsp_groups - 20 90 100%x-40 100
Label lbltitletags - 20 210 100%x-40 25
Label lbldesctags - 20 235 100%x-40 40
EditText ettags - 20 280 100%x-40 50
Panel pnlshowtags - 20 340 100%x-40 35
Button btnnext - 20 395 100%x-40 50
