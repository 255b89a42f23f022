// Stand-in for io.coil-kt:coil-gif's GifDecoder (not served): decodes GIF sources into an animated drawable.
package coil.decode

import android.graphics.ImageDecoder
import android.graphics.drawable.BitmapDrawable
import android.graphics.BitmapFactory
import android.os.Build
import coil.bitmappool.BitmapPool
import coil.size.Size
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8
import java.nio.ByteBuffer

class GifDecoder : Decoder {

    override fun handles(source: BufferedSource, mimeType: String?): Boolean =
        source.rangeEquals(0, "GIF87a".encodeUtf8()) || source.rangeEquals(0, "GIF89a".encodeUtf8())

    override suspend fun decode(pool: BitmapPool, source: BufferedSource, size: Size, options: Options): DecodeResult {
        val bytes = source.use { it.readByteArray() }
        val drawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)))
        } else {
            // Below API 28 this stub gives a still first frame, unlike coil-gif, which animates
            // the GIF.
            BitmapDrawable(null, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
        return DecodeResult(drawable = drawable, isSampled = false)
    }
}
