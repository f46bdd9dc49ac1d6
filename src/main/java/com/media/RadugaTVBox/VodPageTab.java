/*
 * Page tab for a CategoryPager position whose defaultKind is CategoryType.VOD; everything else
 * comes from MenuItemBase.
 */
package com.media.RadugaTVBox;

class VodPageTab extends MenuItemBase {
    final CategoryPager pager;

    public VodPageTab(CategoryPager pager, int position) {
        super(pager, position);
        this.pager = pager;
    }

    @Override
    CategoryType defaultKind() {
        return CategoryType.VOD;
    }
}
