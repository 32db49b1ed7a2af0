// Stand-in for an R8-merged class that the bundler placed in Glide's package (it is not part of Glide):
// the abstract base of Firestore's watch changes, which DocumentChange extends.
package com.bumptech.glide;

public abstract class d {
}
