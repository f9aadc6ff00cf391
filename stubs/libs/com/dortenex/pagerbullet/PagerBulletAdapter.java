// Stand-in for the PagerBullet B4A library's adapter type, which PagerBullet1.Initialize hands to PagerBullet.setAdapter.
package com.dortenex.pagerbullet;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerBulletAdapter extends PagerAdapter {
}
