package unnamed

import com.google.gson.reflect.TypeToken

/** The type a push subscription is written as. */
class SubscriptionType : TypeToken<PushSubscription>()
