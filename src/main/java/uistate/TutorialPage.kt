package uistate

/** The pages of the tutorial. */
sealed interface TutorialPage {
    data object CurrentLocation : TutorialPage

    data object NotificationPermission : TutorialPage
}
