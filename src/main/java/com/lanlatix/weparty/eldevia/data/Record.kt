package com.lanlatix.weparty.eldevia.data

/** The song that the audition records, as the song list gives it. */
typealias Record = app.ixsatec.model.RecordX
