/*
 * Abstract menu item bound to a CategoryPager, with an int key fixed at construction;
 * defaultKind() returns CategoryType.undef unless a subclass overrides it.
 */
package com.media.RadugaTVBox;

public abstract class MenuItemBase
{

        final CategoryPager owner;
        private int itemKey;


        public MenuItemBase(CategoryPager group, int itemKey)
        {

                owner = group;
                this.itemKey = itemKey;

        }
    CategoryType defaultKind()
        {
            return CategoryType.undef;
        }

    public int getItemKey()
    {
        return itemKey;
    }
}
