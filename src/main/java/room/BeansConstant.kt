/*
 * Being const, each name is inlined where it is used and can appear in annotation arguments.
 */
package room

/**
 * Table names that the DAO queries and the hand-written *_Impl classes share.
 */
object BeansConstant {
    const val TABLE_NAME_PROGRESS = "study_progress"
    const val TABLE_NAME_QUESTION = "question"
    const val TABLE_NAME_ATTEMPTS = "attempts"
}
