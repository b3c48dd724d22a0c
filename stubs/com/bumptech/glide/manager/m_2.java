// Stand-in for Glide's request-manager tree node marker.
package com.bumptech.glide.manager;

public interface m_2 {
}
