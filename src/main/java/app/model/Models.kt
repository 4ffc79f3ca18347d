/*
 * JSON shapes that Gson fills by field name; a field missing from an answer, like flag in the
 * test's server answer, is left null.
 */
package app.model

class IpData(val ip: String?)

class UserData(val id: Int, val username: String?, val password: String?)

class ServerData(val country: String?, val city: String?, val flag: String?, val ovpnfile: String?)

class FeedbackData(val content: String?, val email: String?)
