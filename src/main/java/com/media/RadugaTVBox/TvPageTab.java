/*
 * Page tab for a CategoryPager position whose defaultKind is CategoryType.TV; everything else
 * comes from MenuItemBase.
 */
package com.media.RadugaTVBox;

class TvPageTab extends MenuItemBase {
    final CategoryPager pager;

    public TvPageTab(CategoryPager pager, int position) {
        super(pager, position);
        this.pager = pager;
    }

    @Override
    CategoryType defaultKind() {

        return CategoryType.TV;
    }
}
