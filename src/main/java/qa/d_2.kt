package qa

// Settings request data; f is the instance id.
class d_2(
    val appId: String, val deviceModel: String, val osBuild: String, val osDisplay: String,
    val f: String?, val displayVersion: String, val buildVersion: String, val source: Int
)
