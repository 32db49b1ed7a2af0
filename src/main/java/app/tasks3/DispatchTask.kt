/*
 * Runs one of sixteen small actions on a single untyped target, picked by an integer index. invoke
 * casts target to the type its index expects. It then either runs a side effect and returns Unit,
 * or builds a value: an ad object, a timer label, an MD5 digest, a wrapper, a state pair, or the
 * classpath roots as file systems. Nothing ties target to index when the object is built, so a
 * mismatched pair only fails with ClassCastException when invoke runs.
 */
package app.tasks3

import callbacks.CallbackSet
import com.skydoves.androidribbon.RibbonView
import core.AdContainer
import core.AdErrorEvent
import core.AdEventType
import core.AdSize2
import core.AdState
import core.AdType
import core.AdView2
import core.BannerAd
import core.BannerFactory
import core.BannerState
import core.BiddingHolder
import core.InterstitialAd
import core.InterstitialFactory
import core.InterstitialState
import core.LazyPair
import core.Logger2
import core.SortedSetSupplier
import core.UiPosterFactory
import core.UiWrapper
import errors.ErrorCategory
import filesystem.ZipFileSystem
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.buffer
import filters.ZipFilter
import holders.AdUnit
import holders.BannerHolder
import holders.InterstitialHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeSet
import lists.RecyclerBinding
import lists.RecyclerHolder
import loading.AdFactory
import options.Options
import org.bidon.chartboost.impl.g_2
import org.bidon.chartboost.impl.i_2
import reporting.ErrorSink
import requests.RequestBuilder
import sources.Source
import storage.Storage
import timers.CountdownTimer
import widgets.WidgetHost
import zip.ClasspathRoot
import zip.EndRecord
import zip.ZipEntry
import zip.ZipUtil

class DispatchTask(private val target: Any?, private val index: Int) : Function0<Any?> {

    /**
     * Passes only target and index on to the primary constructor.
     */
    constructor(target: RequestBuilder, adUnit: AdUnit, index: Int) : this(target, index)

    /**
     * Every branch returns directly, so each call runs exactly one branch. Branches that only have
     * side effects return Unit.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                (target as RibbonView).h()
                return Unit
            }
            1 -> {
                val request = (target as BannerHolder).request
                // Both ad branches go through AdFactory with the matching factory and AdType. The
                // created object is then cast to the concrete ad type, which throws if the factory
                // returns something else.
                return AdFactory(BannerFactory, AdType.BANNER, request).create() as BannerAd
            }
            2 -> {
                val request = (target as InterstitialHolder).request
                return AdFactory(InterstitialFactory, AdType.INTERSTITIAL, request).create() as InterstitialAd
            }
            3 -> {
                val timer = target as CountdownTimer
                val tag = timer.tag
                // Joins the name, an optional tag and the id with '#'. For example, name "load",
                // tag "ad" and id 7 give "load#ad#7", while an empty tag gives "load#7".
                return StringBuilder()
                    .append(timer.name)
                    .append(if (tag.length > 0) "#" + tag else "")
                    .append('#')
                    .append(timer.id)
                    .toString()
            }
            4 -> {
                // Returns null rather than throwing when MD5 is unavailable. The failure is
                // reported to the storage's ErrorSink first, so callers must handle a null digest.
                var digest: MessageDigest?
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (e: NoSuchAlgorithmException) {
                    ((target as Storage).reporter as ErrorSink)
                        .report(IllegalStateException("Storage cannot work with templates!", e))
                    digest = null
                }
                return digest
            }
            5 -> {
                return UiWrapper(((target as Source).factory as UiPosterFactory).getInstance())
            }
            6 -> {
                // Reads the header bidding payload from a session opened on the bidding holder's
                // network. The holder must be a BiddingHolder or the cast throws.
                return ((target as AdFactory).holder as BiddingHolder).network.session().headerBiddingPayload()
            }
            7 -> {
                val callbackSet = CallbackSet()
                // The same Options(5, 0) values and a fresh CallbackSet are sent to a different
                // target type in branch 12.
                val requestOptions = Options(5, 0)
                (target as i_2).e(callbackSet, requestOptions)
                return Unit
            }
            8 -> {
                val container = target as AdContainer
                // Resets the container first and then detaches all of its child views.
                container.reset()
                container.removeAllViews()
                return Unit
            }
            9 -> {
                val ad = target as AdSize2
                // Acts only while the ad has not finished loading; for a loaded ad this branch
                // does nothing and returns Unit.
                if (!ad.loaded) {
                    Logger2.warn("Webview seems to be taking more time loading the html content, so closing the view.", null)
                    ad.reportError(
                        AdErrorEvent(AdEventType.TIMEOUT_EVENT, "", ad.location, ad.bidId, ad.request, 32, 1)
                    )
                    // adView is cast to AdView2 without a check. When adData is null, only the
                    // timeout error reported above takes effect.
                    val adData = (ad.holder.adView as AdView2).adData
                    if (adData != null) {
                        val category = ErrorCategory.WEB_VIEW_PAGE_LOAD_TIMEOUT
                        val events = adData.events
                        // Events that are already ready only have their page timer cancelled.
                        // Otherwise the events fail with the page-load timeout category.
                        if (events.isReady()) {
                            adData.container.scheduler.pageTimer.cancel()
                        } else {
                            events.fail(category)
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val pair = target as LazyPair
                val bannerState = pair.first.value as BannerState
                val interstitialState = pair.second.value as InterstitialState
                // Reads both values of the pair and casts them to the banner and interstitial
                // state types before combining them.
                return AdState(bannerState, interstitialState)
            }
            11 -> {
                // Calls the supplier and casts its result to TreeSet.
                return (target as SortedSetSupplier).supplier.invoke() as TreeSet<*>
            }
            12 -> {
                val callbackSet = CallbackSet()
                val requestOptions = Options(5, 0)
                (target as g_2).e(callbackSet, requestOptions)
                return Unit
            }
            13 -> {
                val loader = target as ClassLoader
                // Classpath directories, served from the system file system
                val directoryRoots = loader.getResources("").toList().mapNotNull { url ->
                    if (url.protocol != "file") {
                        null
                    } else {
                        Pair(FileSystem.SYSTEM, File(url.toURI()).toOkioPath())
                    }
                }
                // Classpath jars, each opened as a zip file system
                val jarRoots = loader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                    val urlString = url.toString()
                    // Only manifests inside local jars are used; any other URL scheme is skipped.
                    if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                    val suffixStart = urlString.lastIndexOf("!")
                    if (suffixStart == -1) return@mapNotNull null
                    // Drops the "jar:" prefix and everything from the last '!'. For example,
                    // "jar:file:/libs/a.jar!/META-INF/MANIFEST.MF" becomes "file:/libs/a.jar".
                    val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                    val fileSystem = FileSystem.SYSTEM
                    val zipFileSystem = fileSystem.openReadOnly(zipPath).use { fileHandle ->
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The comment length is a 16-bit field, so the record cannot begin more
                        // than about 64 KiB before the latest possible start. The lower bound is
                        // clamped at 0.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var record: EndRecord
                        var commentByteCount: Int
                        // Scan backwards for the end of central directory record
                        while (true) {
                            // A fresh buffered source is opened at each candidate offset and
                            // closed in finally, including on the break path.
                            val source = fileHandle.source(scanOffset).buffer()
                            try {
                                if (source.readIntLe() == 101010256) {
                                    // Each 16-bit field is masked with 0xffff so that it reads as
                                    // unsigned.
                                    val diskNumber = source.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                    val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                    // Multi-disk archives are rejected: the counts must match and
                                    // both disk numbers must be 0.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the central directory size, which is not used.
                                    source.skip(4L)
                                    val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = source.readShortLe().toInt() and 0xffff
                                    record = EndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The archive comment is read and thrown away; only its length
                                    // is kept in the record.
                                    source.readUtf8(commentByteCount.toLong())
                                    break
                                }
                            } finally {
                                source.close()
                            }
                            scanOffset--
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator right before the record replaces its counts and offsets
                        val zip64LocatorOffset = scanOffset - 20
                        // The check is strictly greater than zero, so a locator at offset 0 is
                        // never examined.
                        if (zip64LocatorOffset > 0L) {
                            fileHandle.source(zip64LocatorOffset).buffer().use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64Record = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // Requires exactly one disk in total.
                                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    fileHandle.source(zip64RecordOffset).buffer().use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipUtil.toHex(101075792) +
                                                    " but was " + ZipUtil.toHex(signature)
                                            )
                                        }
                                        // Skips the record-size and version fields to reach the
                                        // disk numbers.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDir = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // Replaces the counts and offset with their 64-bit forms
                                        // and keeps the comment length from the 32-bit record.
                                        record = EndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    }
                                }
                            }
                        }
                        val centralDirectoryOffset = record.centralDirectoryOffset
                        val entries = ArrayList<ZipEntry>()
                        fileHandle.source(centralDirectoryOffset).buffer().use { source ->
                            val entryCount = record.entryCount
                            for (entryIndex in 0L until entryCount) {
                                val entry = ZipUtil.readEntry(source)
                                // Every entry's local header must lie before the central
                                // directory, or the whole jar throws.
                                if (entry.offset >= centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                // Entries rejected by ZipFilter are read past but not indexed.
                                if (ZipFilter.accepts(entry.path)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        // Builds the zip file system from the filtered entries' index. The file
                        // handle is closed when use returns.
                        ZipFileSystem(zipPath, fileSystem, ZipUtil.buildIndex(entries))
                    }
                    // Each jar is paired with ClasspathRoot.ROOT as its root path inside the zip.
                    Pair(zipFileSystem, ClasspathRoot.ROOT)
                }
                // Jar roots come before directory roots in the returned list.
                return jarRoots + directoryRoots
            }
            14 -> {
                return (target as WidgetHost).content
            }
            else -> {
                // Any index outside 0 to 14 lands here and expects a RecyclerHolder.
                val holder = target as RecyclerHolder
                val recyclerView = holder.recyclerView
                // Returns null when the holder has no RecyclerView; otherwise it binds the view to
                // its holder.
                return recyclerView?.let { RecyclerBinding(it, holder) }
            }
        }
    }
}
