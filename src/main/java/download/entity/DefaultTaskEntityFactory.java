/*
 * Default TaskEntityFactory: one shared instance, reached through get(), whose create() returns a
 * new DefaultDownloadTaskEntity on each call, with every field at its default.
 */
package download.entity;

public class DefaultTaskEntityFactory implements DownloadTaskEntity.TaskEntityFactory {

    public static DefaultTaskEntityFactory instance = new DefaultTaskEntityFactory();

    public static DefaultTaskEntityFactory get() {
        return instance;
    }

    @Override
    public DownloadTaskEntity create() {
        return new DefaultDownloadTaskEntity();
    }

}
