// Stand-in for AlertView (com.bigkoo.alertview): told which row of an AlertView was tapped (-1 for cancel).
package com.bigkoo.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
