package longtermtask

import app.family.view.FamilyPageView

/** The long-term task manager as the web part holds it: the page view with its callbacks. */
typealias ILongTermTaskManager = FamilyPageView
