// Stand-in for an image-library component built lazily from the central singleton (outside library).
package com.bumptech.glide;

public class b_2 {
    public final Glide glide;

    public b_2(Glide glide) { this.glide = glide; }
}
