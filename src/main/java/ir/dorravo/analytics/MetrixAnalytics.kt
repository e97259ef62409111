/*
 * Public entry point: callers build messages as ordered maps or Identify objects, and send wraps
 * each one alone in a fresh parcel, stamps it through the registry and posts it with AnalyticsApi.
 * initialize must assign api and userId and register the "app" and "user" stamps before it
 * completes the lifecycle step that held sends wait on. Message ids and times are fixed when the
 * public method is called, while the parcel and its stamps are made only when the held block runs.
 */
package ir.dorravo.analytics

import android.content.Context
import android.content.pm.PackageManager
import ir.dorravo.analytics.messaging.Identify
import ir.dorravo.analytics.messaging.MessageChannel
import ir.dorravo.analytics.messaging.RevenueCurrency
import ir.dorravo.analytics.messaging.UserGender
import ir.dorravo.internal.EngineRegistry
import ir.dorravo.internal.messaging.Parcel
import ir.dorravo.internal.messaging.stamp.`MapStamp$Dynamic`
import ir.dorravo.internal.messaging.stamp.`MapStamp$OneTime`
import ir.dorravo.internal.messaging.stamp.StampRegistry
import ir.dorravo.utils.common.IdGenerator
import ir.dorravo.utils.common.MultiStepLifecycleState
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.justCall
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The SDK's facade. Every message waits until [initialize] has run, then goes to the server as
 * one stamped parcel.
 */
object MetrixAnalytics {
    /**
     * initialize adds the two stamps here, and send asks it to stamp every parcel.
     */
    @JvmField
    val stampRegistry = StampRegistry()

    /**
     * Supplies the engine flavor written into the "app" stamp.
     */
    @JvmField
    val engineRegistry = EngineRegistry()

    /**
     * One step, "initialize"; send and setUserIdListener hand their work to it through wait.
     */
    private val lifecycle = MultiStepLifecycleState(listOf("initialize"))
    /**
     * Both lateinit fields are read only inside blocks given to the lifecycle; a read before
     * initialize assigns them throws.
     */
    private lateinit var api: AnalyticsApi
    private lateinit var userId: String

    /**
     * Reads the server address from the meta-data ir.dorravo.analytics.BASE_URL, keeps the user id
     * across launches and releases the messages held so far.
     */
    @JvmStatic
    fun initialize(context: Context, appId: String) {
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // Retrofit rejects a base URL whose path does not end with a slash, so the meta-data value
        // needs one for "parcels" to resolve under it.
        val baseUrl = metaData.getString("ir.dorravo.analytics.BASE_URL")
        val preferences = context.getSharedPreferences("dorravo_analytics", Context.MODE_PRIVATE)
        // A new id is generated only when the stored key is missing, then written with apply,
        // which saves in the background; later launches read that stored value.
        userId = preferences.getString("user_id", null)
            ?: IdGenerator.generateId().also { preferences.edit().putString("user_id", it).apply() }
        // The converter uses the SDK's Moshi, so its Parcel factory writes the request body.
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(JsonHelper.moshi.value))
            .build()
            .create(AnalyticsApi::class.java)
        // Registered before the lifecycle step completes, so they are in the registry before any
        // held send is stamped.
        stampRegistry.registerStamps(listOf(
            object : `MapStamp$OneTime`() {
                override fun getName() = "app"
                override fun collectStampData(): Map<String, Any> =
                    mapOf("appId" to appId, "engine" to engineRegistry.`getEngineFlavor$core_release`())
            },
            object : `MapStamp$Dynamic`() {
                override fun getName() = "user"
                // userId is read when the stamp collects its data, not when it is registered.
                override fun collectStampData(): Map<String, Any> = mapOf("userId" to userId)
            }
        ))
        // Must come last: the blocks it releases use api, userId and the stamps, all set above.
        lifecycle.complete("initialize")
    }

    @JvmStatic
    @JvmOverloads
    fun newEvent(slug: String, attributes: Map<String, Any?>? = null) {
        // With attributes omitted, the map still holds "attributes" mapped to null.
        send(message("event", "slug" to slug, "attributes" to attributes))
    }

    @JvmStatic
    @JvmOverloads
    fun newEventByName(name: String, attributes: Map<String, Any?>? = null) {
        send(message("event", "name" to name, "attributes" to attributes))
    }

    @JvmStatic
    @JvmOverloads
    fun newRevenue(slug: String, revenue: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
        // @JvmOverloads gives Java a two-argument overload that uses the IRR default.
        send(message("revenue", "slug" to slug, "revenue" to revenue, "currency" to currency))
    }

    @JvmStatic
    @JvmOverloads
    fun newRevenueByName(name: String, revenue: Double, currency: RevenueCurrency = RevenueCurrency.IRR) {
        send(message("revenue", "name" to name, "revenue" to revenue, "currency" to currency))
    }

    /**
     * The listener gets the user id once the SDK has started.
     */
    @JvmStatic
    fun setUserIdListener(listener: (String) -> Unit) {
        // userId is read inside the block, so the listener sees the value set by initialize even
        // when registered earlier.
        lifecycle.wait { listener(userId) }
    }

    object User {
        @JvmStatic
        fun setUserCustomId(customId: String?) = send(Identify(customId))

        @JvmStatic
        fun deleteUserCustomId() = send(Identify())

        /**
         * The value is nested one level, as {"custom": {key: value}} inside the user attributes.
         */
        @JvmStatic
        fun setCustomAttribute(key: String, value: Any?) = attributes("custom" to linkedMapOf(key to value))

        @JvmStatic
        fun setBirthday(birthday: Long) = attributes("birthday" to birthday)

        @JvmStatic
        fun setCity(city: String?) = attributes("city" to city)

        @JvmStatic
        fun setCountry(country: String?) = attributes("country" to country)

        @JvmStatic
        fun setEmail(email: String?) = attributes("email" to email)

        @JvmStatic
        fun setFcmToken(fcmToken: String?) = attributes("fcmToken" to fcmToken)

        @JvmStatic
        fun setFirstName(firstName: String?) = attributes("firstName" to firstName)

        @JvmStatic
        fun setLastName(lastName: String?) = attributes("lastName" to lastName)

        @JvmStatic
        fun setGender(gender: UserGender) = attributes("gender" to gender)

        @JvmStatic
        fun setHashedEmail(hashedEmail: String?) = attributes("hashedEmail" to hashedEmail)

        @JvmStatic
        fun setHashedPhoneNumber(hashedPhoneNumber: String?) = attributes("hashedPhoneNumber" to hashedPhoneNumber)

        @JvmStatic
        fun setLocality(locality: String?) = attributes("locality" to locality)

        @JvmStatic
        fun setPhoneNumber(phoneNumber: String?) = attributes("phoneNumber" to phoneNumber)

        @JvmStatic
        fun setRegion(region: String?) = attributes("region" to region)

        /**
         * Both pairs go in one attributes map: {"channel": channel, "enabled": true}.
         */
        @JvmStatic
        fun channelEnabled(channel: MessageChannel) = attributes("channel" to channel, "enabled" to true)

        @JvmStatic
        fun channelDisabled(channel: MessageChannel) = attributes("channel" to channel, "enabled" to false)

        /**
         * Every setter sends its own "user" message, so two setter calls give two parcels, not one
         * merged map.
         */
        private fun attributes(vararg pairs: Pair<String, Any?>) =
            send(message("user", "attributes" to linkedMapOf(*pairs)))
    }

    /**
     * LinkedHashMap keeps insertion order, so type, id and time lead the JSON object. For example,
     * newEvent("buy") gives type "event", a new id, the current time, slug "buy" and attributes
     * null; the Time is written as epoch milliseconds.
     */
    private fun message(type: String, vararg pairs: Pair<String, Any?>): Map<String, Any?> =
        linkedMapOf("type" to type, "id" to IdGenerator.generateId(), "time" to Time.now(), *pairs)

    private fun send(message: Any) {
        lifecycle.wait {
            // One message per parcel, each parcel with its own generated id; the stamped result is
            // what gets posted.
            val parcel = stampRegistry.`stampParcel$core_release`(Parcel(IdGenerator.generateId(), listOf(message)))
            api.sendParcel(parcel).justCall(arrayOf("Messaging"))
        }
    }
}
