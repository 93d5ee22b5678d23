// Stand-in for the Snap login kit's server API (see com/snap/corekit/CoreKit.kt): no call is
// made, there is no Snapchat server here.
package api

interface LoginApi
