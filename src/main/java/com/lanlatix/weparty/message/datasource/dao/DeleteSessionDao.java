package com.lanlatix.weparty.message.datasource.dao;

import java.util.Collections;
import java.util.List;

/** The deleted sessions (del_session_table) of MessageDatabase; its rows need no type converters. */
public final class DeleteSessionDao implements MessageDaoMarker {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
