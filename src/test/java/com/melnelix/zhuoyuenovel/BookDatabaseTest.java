/*
 * Inserts one shelf row through the Room DAO, reads it back and deletes it, after checking that
 * Robolectric runs the app's own Application class.
 */
package com.melnelix.zhuoyuenovel;

import static org.junit.Assert.assertEquals;

import com.melnelix.zhuoyuenovel.base.MyApp;
import com.melnelix.zhuoyuenovel.room.BookDatabase;
import com.melnelix.zhuoyuenovel.room.BookcaseBean;
import com.melnelix.zhuoyuenovel.room.BookcaseDao;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BookDatabaseTest extends AppTestBase {
    @Test
    public void bookcaseRowIsWrittenAndReadBackThroughTheDao() {
        assertEquals(MyApp.class, RuntimeEnvironment.getApplication().getClass());
        BookcaseDao dao = BookDatabase.Companion.getBookDatabase().bookcaseDao();
        BookcaseBean book = new BookcaseBean();
        book.setBook_id("7");
        book.setBook_name("Snow Road");
        dao.insertBookcase(book);

        List<BookcaseBean> shelf = dao.getAllBookcaseEntity();
        // Exactly one row shows the database started empty, which the base class provides by
        // closing and nulling the singleton after every test.
        assertEquals(1, shelf.size());
        assertEquals("Snow Road", shelf.get(0).getBook_name());
        dao.deleteBookcase(shelf.get(0));
        assertEquals(0, dao.getAllBookcaseEntity().size());
    }
}
