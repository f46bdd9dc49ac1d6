package com.media.RadugaTVBox;

public abstract class GroupItem
{

        final ItemGroup owner;
        private int itemKey;


        public GroupItem(ItemGroup group, int itemKey)
        {

                owner = group;
                this.itemKey = itemKey;

        }
    ItemKind defaultKind()
        {
            return ItemKind.undef;
        }

    public int getItemKey()
    {
        return itemKey;
    }
}
