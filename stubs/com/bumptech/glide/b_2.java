// Stand-in for an image-library component built lazily from the central singleton (outside library).
package com.bumptech.glide;

public class b_2 {
    public final c_2 glide;

    public b_2(c_2 glide) { this.glide = glide; }
}
