// Stands in for universal-image-loader's QueueProcessingType under the scrambled name the code uses
// (the code keeps the order as an int: the constant's ordinal).
package com.e.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.FIFO.ordinal();
}
