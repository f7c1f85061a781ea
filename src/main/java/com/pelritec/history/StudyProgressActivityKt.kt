package com.pelritec.history

/**
 * This is a file-level flag that StudyProgressActivity checks before pushing monarchs into the
 * popup.
 */
internal var allowUiUpdate = true
