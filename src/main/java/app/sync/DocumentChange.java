/*
 * Value object for one document change. It compares both target-id lists, the key and a possibly
 * null new document, and it has a matching hash and a debug string.
 */
package app.sync;

import java.util.List;

import app.model.Document;
import app.model.DocumentKey;

/**
 * Holds a document change: the updated and removed target ids, the document key and the new
 * document.
 */
public final class DocumentChange extends com.bumptech.glide.d {
  /**
   * Lists are stored as given, not copied, so equality and hashing follow any later change to
   * them.
   */
  public final List updatedTargetIds;
  public final List removedTargetIds;
  public final DocumentKey key;
  public final Document newDocument;

  public DocumentChange(List updatedTargetIds, List removedTargetIds, DocumentKey key, Document newDocument) {
    this.updatedTargetIds = updatedTargetIds;
    this.removedTargetIds = removedTargetIds;
    this.key = key;
    this.newDocument = newDocument;
  }

  @Override
  public boolean equals(Object o) {
    boolean result = true;

    if (this == o) {
      return true;
    }

    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    DocumentChange that = (DocumentChange) o;

    // List.equals is order-sensitive: lists [1, 2] and [2, 1] make two changes unequal.
    if (!this.updatedTargetIds.equals(that.updatedTargetIds)) {
      return false;
    }

    if (!this.removedTargetIds.equals(that.removedTargetIds)) {
      return false;
    }

    if (!this.key.equals(that.key)) {
      return false;
    }

    // A null newDocument equals only another null; a non-null one defers to Document.equals.
    Document document = this.newDocument;

    if (document != null) {
      return document.equals(that.newDocument);
    }

    if (that.newDocument != null) {
      return false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Folds the four fields with multiplier 31, hashing the key through its path; a null document
    // adds 0. For example, list hashes 1 and 2 with path hash 3 give ((1*31+2)*31+3)*31 = 31806.
    // Large values wrap silently in int.
    int result = this.updatedTargetIds.hashCode();

    result = 31 * result + this.removedTargetIds.hashCode();
    result = 31 * result + this.key.path.hashCode();

    Document document = this.newDocument;
    if (document != null) {
      result = 31 * result + document.hashCode();
    } else {
      result = 31 * result;
    }

    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DocumentChange{updatedTargetIds=");
    builder.append(this.updatedTargetIds);
    builder.append(", removedTargetIds=");
    builder.append(this.removedTargetIds);
    builder.append(", key=");
    builder.append(this.key);
    builder.append(", newDocument=");
    builder.append(this.newDocument);
    builder.append('}');
    return builder.toString();
  }
}
