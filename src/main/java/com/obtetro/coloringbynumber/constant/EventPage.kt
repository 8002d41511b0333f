/*
 * Declares page names for events as companion constants read without an instance. Several values
 * equal EventAction ones, such as "back", "edit", "finish" and "crazyfriday", so a bare string
 * does not show which holder it came from.
 */
package com.obtetro.coloringbynumber.constant

class EventPage {
    companion object {
        const val BACK = "back"
        const val HOME = "home"
        const val MY = "my"
        const val THEME = "theme"
        const val EDIT = "edit"
        const val ALL = "all"
        const val IMPORT = "import"
        const val NEWHOT = "newhot"
        const val DOWNLOAD = "download"
        const val CHALLENGE = "challenge"
        const val COLLECTIONS = "collections"
        const val FINISH = "finish"
        const val LIBRARY = "library"
        const val CREATE = "create"
        const val IMPORT_EDIT = "import_edit"
        const val CREATE_EDIT = "create_edit"
        /**
         * ME ("me") and MY above ("my") are different values despite the close names.
         */
        const val ME = "me"
        const val REWARD = "reward"
        /**
         * NUMBER_FINISH and FREE_PAINT_FINISH are separate from the plain "finish" value of
         * FINISH.
         */
        const val NUMBER_FINISH = "number_finish"
        const val FREE_PAINT_FINISH = "freepaint_finish"
        const val CRAZY_FRIDAY = "crazyfriday"
        const val NEW_USER = "newuser"
        const val HOBBY_COLLECTION = "hobby_collection"
        const val TASK_CENTER = "taskcenter"
        const val TASK = "task"
        const val INTERSTITIAL = "interstitial"
        const val OTHER = "other"
        const val RESULT = "result"
    }
}
