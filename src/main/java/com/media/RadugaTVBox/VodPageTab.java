package com.media.RadugaTVBox;

class VodPageTab extends MenuItemBase {
    final CategoryPager owner3;

    public VodPageTab(CategoryPager pager, int position) {
        super(pager, position);
        this.owner3 = pager;
    }

    @Override
    CategoryType defaultKind() {
        return CategoryType.VOD;
    }
}
