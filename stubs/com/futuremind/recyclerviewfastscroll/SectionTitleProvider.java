// Small working replacement for the recycler-view-fast-scroll library's SectionTitleProvider. Not the real library.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {

    String getSectionTitle(int position);
}
