package adnetwork

import org.json.JSONObject

class DeviceInfo(val advertisingId: String?, val limitAdTracking: Boolean)

class AdController(private val info: DeviceInfo) {
    fun deviceInfo() = info
}

/** The pending advertiser-info query. */
class DeviceInfoRequest(val controller: AdController)

/** A JSON body for a reply. */
class JsonPayload : JSONObject()

/** A message to the SDK; [send] hands it to the in-process [channel] it was made with. */
class OutgoingMessage(val channel: MutableList<OutgoingMessage>, val payload: JsonPayload? = null) {
    fun withPayload(payload: JsonPayload) = OutgoingMessage(channel, payload)

    fun send() {
        channel += this
    }
}
