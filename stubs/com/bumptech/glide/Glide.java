// Stand-in for the image library's central singleton (outside library).
package com.bumptech.glide;

// Nothing here reads its engine or registries; it is only handed to the managers and components built from it.
public class Glide {
}
