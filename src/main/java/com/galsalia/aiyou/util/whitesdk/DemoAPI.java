package com.galsalia.aiyou.util.whitesdk;

/**
 * Holder WhiteSdkUtil creates for the whiteboard service's REST calls; the app makes none of
 * them (room ids and tokens come from the app's own server), so it has no members.
 */
class DemoAPI {
}
