// Stand-in for the Facebook gaming services' game request dialog (a sign-in bound service that
// can't be had here): only the result type that the share manager's callback names.
package com.facebook.gamingservices

class GameRequestDialog {
    class Result
}
