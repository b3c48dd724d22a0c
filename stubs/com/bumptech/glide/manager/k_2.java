// Stand-in for Glide's support request-manager fragment.
package com.bumptech.glide.manager;

public class k_2 {
}
