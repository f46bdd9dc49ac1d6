package com.media.RadugaTVBox;

class TvPageTab extends MenuItemBase {
    final CategoryPager owner2;

    public TvPageTab(CategoryPager pager, int position) {
        super(pager, position);
        this.owner2 = pager;
    }

    @Override
    CategoryType defaultKind() {

        return CategoryType.TV;
    }
}
