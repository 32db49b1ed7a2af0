/*
 * Adapts one captured set of values to whichever callback interface a library invokes. The object
 * holds a receiver, three further values and a variant. Each interface method casts those values
 * to the types its callback needs and forwards them together with the callback's own arguments.
 * The largest path is get, which writes a batch of mutations for a local store: it loads the
 * affected documents, derives base patch mutations, persists the batch and per-document index rows
 * in SQL, and saves overlays. complete settles a first-user task once and queues later users on a
 * dispatcher, while onNativeAdLoaded builds and reports a native banner view. Because receiver,
 * first, second and third mean different things in each method, an instance must be built with the
 * values the invoked method expects.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import auth.User
import checks.Preconditions2
import client.Client
import com.applovin.impl.d2_2
import com.applovin.impl.j2_2
import com.applovin.impl.k2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.applovin.sdk.AppLovinAdLoadListener
import com.appodeal.ads.adapters.admob.R
import com.appodeal.ads.adapters.admob.unified.UnifiedAdRevenueListener
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.appodeal.ads.utils.Log
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import com.google.firebase.firestore.proto.WriteBatch
import com.google.protobuf.MessageLite
import com.my.target.d1_2
import com.my.target.ib_2
import com.smaato.sdk.video.fi.NonNullConsumer
import com.smaato.sdk.video.vast.buildlight.VastResult
import com.smaato.sdk.video.vast.buildlight.WrapperResolver
import com.smaato.sdk.video.vast.model.VastTree
import com.smaato.sdk.video.vast.parser.ParseResult
import enums.Flags
import io.bidmachine.Executable
import io.bidmachine.c2_2
import io.bidmachine.protobuf.InitResponse
import model.Document
import model.DocumentKey
import model.ObjectValue
import model.Version
import mutation.FieldMask
import mutation.FieldTransform
import mutation.Mutation
import mutation.MutationBatch
import mutation.PatchMutation
import mutation.Precondition
import org.json.JSONObject
import remote.ProtoSerializer
import task.TaskRunnable
import util.Dispatcher
import util.Supplier
import vast.WrapperParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback object for several listener interfaces; each method casts the captured values to the
 * types it needs. [variant] selects the branch taken in [accept].
 */
class ListenerBridge(
    val receiver: Any,
    val first: Any,
    val second: Any,
    val third: Any,
    val variant: Int,
) :
    Supplier<Any?>,
    com.applovin.impl.d.b,
    k2.a_2,
    com.applovin.impl.sdk.d.a_2,
    com.applovin.impl.sdk.c.c_2,
    NativeAd.OnNativeAdLoadedListener,
    ib_2.a_2,
    Executable<Context>,
    NonNullConsumer<VastResult> {

    /**
     * Reorders its arguments so the builder becomes receiver and the hash set becomes first, and
     * fixes variant at 8, which sends accept down the WrapperResolver.d branch.
     */
    constructor(
        hashSet: HashSet<*>,
        builder: VastResult.Builder,
        parseResult: ParseResult<*>,
        nonNullConsumer: NonNullConsumer<*>,
    ) : this(builder, hashSet, parseResult, nonNullConsumer, 8)

    /**
     * Here third is the sdk object, and the callback's activity is cast to the debugger detail
     * activity. A non-null activity of any other type throws ClassCastException.
     */
    override fun a(activity: Activity?) {
        val sdk = third as com.applovin.impl.sdk.j_2
        com.applovin.impl.j_2.b(
            receiver as j2_2,
            first as com.applovin.impl.l_2,
            second as com.applovin.impl.m_2,
            sdk,
            activity as MaxDebuggerAdUnitDetailActivity?,
        )
    }

    /**
     * Receiver and first swap roles compared with the overload above: first is the sdk object, and
     * receiver is the j_2 instance that the helper is called on.
     */
    override fun a(source: d2_2?, item: j2_2?) {
        val l2 = second as com.applovin.impl.l_2
        val m = third as com.applovin.impl.m_2
        com.applovin.impl.j_2.c(
            receiver as com.applovin.impl.j_2,
            first as com.applovin.impl.sdk.j_2,
            l2,
            m,
            source,
            item,
        )
    }

    /**
     * The ad delivered by the callback goes last, after the captured listener, JSON object and s_2
     * value.
     */
    override fun a(b1: com.applovin.impl.sdk.ad.b?) {
        val json = second as JSONObject
        val s = third as com.applovin.impl.s_2
        AppLovinAdServiceImpl.e(
            receiver as AppLovinAdServiceImpl,
            first as AppLovinAdLoadListener,
            json,
            s,
            b1,
        )
    }

    override fun a(b1: com.applovin.impl.sdk.ad.b?, str: String?) {
        val a = second as com.applovin.impl.sdk.c.a_2
        val s = third as com.applovin.impl.s_2
        com.applovin.impl.sdk.d.d(
            receiver as com.applovin.impl.sdk.d,
            first as com.applovin.impl.sdk.d.a_2,
            a,
            s,
            b1,
            str,
        )
    }

    /**
     * The callback's string is passed after the captured context and text, so the helper receives
     * two strings in that order.
     */
    override fun a(str: String?) {
        val context = second as Context
        val text = third as String
        (receiver as d1_2).a(
            first as com.my.target.b,
            context,
            text,
            str,
        )
    }

    /**
     * Only the variant chooses the branch. Variant 8, set by the secondary constructor, calls
     * WrapperResolver.d. Every other variant treats receiver as the resolver and calls
     * WrapperResolver.a with the captured consumer, tree and params.
     */
    override fun accept(result: VastResult) {
        if (this.variant == 8) {
            WrapperResolver.d(
                first as HashSet<*>,
                receiver as VastResult.Builder,
                second as ParseResult<*>,
                third as NonNullConsumer<*>,
                result,
            )
        } else {
            val params = third as WrapperParams
            WrapperResolver.a(
                receiver as WrapperResolver,
                first as NonNullConsumer<*>,
                second as VastTree,
                params,
                result,
            )
        }
    }

    /**
     * The first call to complete wins the compareAndSet from false to true and fulfills the
     * first-user task directly. Every later call, including one that races and loses, instead
     * queues a TaskRunnable for the client and user on the dispatcher.
     */
    fun complete(user: User?) {
        val client = receiver as Client
        if ((first as AtomicBoolean).compareAndSet(false, true)) {
            @Suppress("UNCHECKED_CAST")
            val firstTaskCompletionSource = second as TaskCompletionSource<User?>
            // If the task is already complete when the flag is first set, checkState fails with
            // this message before setResult is reached.
            Preconditions2.checkState(!firstTaskCompletionSource.task.isComplete, "Already fulfilled first user task")
            firstTaskCompletionSource.setResult(user)
        } else {
            val runnable = TaskRunnable(10, client, user)
            (third as Dispatcher).enqueue(runnable)
        }
    }

    /**
     * The context supplied by the executable is the only value not captured; third is the id
     * string passed just before it.
     */
    override fun execute(context: Context) {
        val id = third as String
        c2_2.b(
            receiver as c2_2,
            first as String,
            second as InitResponse,
            id,
            context,
        )
    }

    /**
     * Writes one mutation batch and returns a WriteResult holding the computed local documents and
     * the id of the batch that was written.
     */
    override fun get(): Any? {
        val store = receiver as LocalStore
        val keys = first as HashSet<*>
        val documents = store.remoteDocuments.getAll(keys)
        val flaggedKeys = HashSet<DocumentKey>()
        for ((key, value) in documents) {
            // Keys whose remote document state equals flag 1 are remembered here. Later, their
            // overlay mask is replaced with null.
            if (Flags.equal((value as Document).state, 1)) {
                flaggedKeys.add(key as DocumentKey)
            }
        }
        val localDocuments = store.localDocuments
        val overlayMap = HashMap<Any?, Any?>()
        // G fills overlayMap for the loaded keys, and r combines the documents with that map into
        // computed. The rest of the method reads computed by key.
        localDocuments.G(documents.keys, overlayMap)
        val computed = localDocuments.r(documents, overlayMap, HashSet<Any?>())

        // Base values of field transforms become patch mutations of the batch.
        val baseMutations = ArrayList<Any?>()
        val mutations = second as List<*>
        for (item in mutations) {
            val mutation = item as Mutation
            // computed must hold an entry for every mutation key. A missing key yields null, and
            // the non-null cast then throws.
            val document = (computed[mutation.key] as OverlaidDocument).document
            var patch: ObjectValue? = null
            for (entry in mutation.fieldTransforms as List<*>) {
                val transform = entry as FieldTransform
                val field = transform.field
                val value = document.data.get(field)
                val baseValue = transform.operation.computeBaseValue(value)
                if (baseValue != null) {
                    // The patch is created only once some transform yields a base value. A
                    // mutation whose transforms all return null therefore adds no base mutation.
                    if (patch == null) {
                        patch = ObjectValue()
                    }
                    patch.set(transform.field, baseValue)
                }
            }
            if (patch != null) {
                // The mask lists exactly the fields set in the patch. For example, base values for
                // fields a and b give a mask of a and b.
                val mask = ObjectValue.extractFieldMask(patch.toProto().mapValue)
                val precondition = Precondition(null, true)
                baseMutations.add(PatchMutation(mutation.key, patch, mask, precondition))
            }
        }

        val queue = store.mutationQueue
        val localWriteTime = third as Timestamp
        // Batch ids come from the queue's counter. With nextBatchId 7, this batch is 7 and the
        // counter becomes 8, before any row is inserted.
        val batchId = queue.nextBatchId
        queue.nextBatchId = batchId + 1
        val batch = MutationBatch(batchId, localWriteTime, baseMutations, mutations)
        val serializer = queue.serializer as LocalSerializer
        val builder = WriteBatch.newBuilder()
        // Base mutations are added through builder.a and the caller's mutations through builder.b,
        // so the two lists stay separate in the serialized batch.
        builder.c(batch.batchId)
        val remoteSerializer = serializer.remoteSerializer
        builder.d(ProtoSerializer.encodeTimestamp(batch.localWriteTime))
        for (item in batch.baseMutations as ArrayList<*>) {
            builder.a(remoteSerializer.encodeMutation(item as Mutation))
        }
        for (item in batch.mutations as List<*>) {
            builder.b(remoteSerializer.encodeMutation(item as Mutation))
        }
        val args = arrayOfNulls<Any>(3)
        val batchProto: MessageLite = builder.build() as WriteBatch
        val bytes = batchProto.toByteArray()
        val uid = queue.uid as String
        // The inserted row holds the queue's uid, the batch id and the serialized WriteBatch
        // bytes.
        args[0] = uid
        args[1] = batchId
        args[2] = bytes
        val database = queue.persistence as SqlDatabase
        database.execute("INSERT INTO mutations (uid, batch_id, mutations) VALUES (?, ?, ?)", args)

        // Index each affected document key once for this batch.
        val seenKeys = HashSet<Any?>()
        // One compiled statement is reused for every key, and clearBindings before each bind drops
        // the previous row's values.
        val statement = database.db.compileStatement("INSERT INTO document_mutations (uid, path, batch_id) VALUES (?, ?, ?)")
        for (item in mutations) {
            val key = (item as Mutation).key
            // Duplicate keys are skipped. Mutations on keys A, B, A therefore write two rows, and
            // addParent receives each distinct key's collection path once.
            if (!seenKeys.add(key)) {
                continue
            }
            val row = arrayOf<Any?>(uid, com.bumptech.glide.d.n(key.path), batchId)
            statement.clearBindings()
            SqlDatabase.bind(statement, row)
            statement.executeUpdateDelete()
            val parent = key.collectionPath()
            (queue.indexManager as IndexManager).addParent(parent)
        }

        val overlays = HashMap<Any?, Any?>()
        // Overlays are built for every key the batch touches, from the same computed documents
        // that the base mutations read.
        for (item in batch.getKeys() as HashSet<*>) {
            val key = item as DocumentKey
            val document = (computed[key] as OverlaidDocument).document
            var mask: FieldMask? = batch.applyToLocalView(document, (computed[key] as OverlaidDocument).mutatedFields)
            // For flagged keys, the mask returned by applyToLocalView is discarded and
            // fromDocument receives null instead.
            if (flaggedKeys.contains(key)) {
                mask = null
            }
            val overlay = Mutation.fromDocument(document, mask)
            // Keys for which fromDocument returns null get no entry in the saved overlays.
            if (overlay != null) {
                overlays[key] = overlay
            }
            // Documents with state flag 1 have their version set to NONE after their overlay has
            // been built.
            if (Flags.equal(document.state, 1)) {
                document.setVersion(Version.NONE)
            }
        }
        val dispatcher = store.dispatcher
        val committedBatchId = batch.batchId
        // Overlays are saved under the new batch id before the result is returned.
        dispatcher.saveMutations(overlays, committedBatchId)
        return WriteResult.of(computed, committedBatchId)
    }

    override fun onNativeAdLoaded(loadedNativeAd: NativeAd) {
        val banner = receiver as com.appodeal.ads.adapters.admobnative.banner.a_2
        val context = first as Context
        val unifiedBannerParams = second as UnifiedBannerParams
        val unifiedBannerCallback = third as UnifiedBannerCallback

        try {
            // The ad is stored on the banner before inflation. If inflation or binding throws,
            // banner.a still holds the ad while the callback reports failure.
            banner.a = loadedNativeAd
            val adView = LayoutInflater.from(context).inflate(R.layout.apd_admob_banner, null) as NativeAdView
            banner.b = adView
            com.appodeal.ads.adapters.admobnative.banner.b.a(adView, loadedNativeAd)
            // Height is 90 when the params ask for a leaderboard in this context and 50 otherwise,
            // and it is passed to onAdLoaded with the view.
            val height = if (unifiedBannerParams.needLeaderBoard(context)) 90 else 50
            loadedNativeAd.setOnPaidEventListener(
                UnifiedAdRevenueListener(unifiedBannerCallback, loadedNativeAd.responseInfo),
            )
            unifiedBannerCallback.onAdLoaded(adView, height)
        } catch (exception: Exception) {
            // Any Exception from inflation, binding or the callback is logged and reported as a
            // single InternalError. If onAdLoaded itself throws, onAdLoadFailed is called after
            // it.
            Log.log(exception)
            unifiedBannerCallback.onAdLoadFailed(LoadingError.InternalError)
        }
    }
}
