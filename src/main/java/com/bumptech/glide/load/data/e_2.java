package com.bumptech.glide.load.data;

// Adapts com.bumptech.glide.load.data.DataFetcher under the name the code uses.
public interface e_2 extends DataFetcher {
}
