# chat: recording indicator in paneltime (the input pill); LS_record_gif makes it square.
com.nortavan.safiran.b4xgifview b4xgifview1 - 5 5 37 37
