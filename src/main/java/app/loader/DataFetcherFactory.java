/*
 * Chooses how a Glide rewinder is made from the type fixed at construction, for use wherever a
 * DataRewinder.Factory is registered.
 */
package app.loader;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.DataRewinderRegistry;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

/**
 * A rewinder factory selected by type: 0 for ByteBuffer data, 1 without a data
 * class, any other value for ParcelFileDescriptor data.
 */
public final class DataFetcherFactory implements DataRewinder.Factory
{
    public final int type;

    public DataFetcherFactory(int type)
    {
        this.type = type;
    }

    @Override
    public final Class getDataClass()
    {
        switch (type) {
        case 0:
            return ByteBuffer.class;
        case 1:
            throw new UnsupportedOperationException("Not implemented");
        default:
            // Any type other than 0 or 1, negatives included, ends here; for example, type 2
            // reports ParcelFileDescriptor.
            return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataRewinder build(Object model)
    {
        switch (type) {
        case 0: {
            // The model must be a ByteBuffer here, or the cast throws ClassCastException.
            ByteBuffer buffer = (ByteBuffer) model;
            return new ByteBufferRewinder(buffer);
        }
        case 1:
            // Delegates to a freshly created registry, so no factories registered on other
            // registry instances take part.
            return new DataRewinderRegistry().build(model);
        default: {
            ParcelFileDescriptor fd = (ParcelFileDescriptor) model;
            return new ParcelFileDescriptorRewinder(fd);
        }
        }
    }
}
