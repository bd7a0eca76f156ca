/*
 * Keeps each resource as a folder named by its pid holding node.json and one file per datastream.
 * Parent links live only in node.json as parentPid, so parts and parents are found by reading
 * nodes.
 */
package models

import java.io.File
import java.nio.file.Files
import play.api.Play.current
import play.api.libs.json._

/** The store: one folder per resource under store.dir, node.json and one file per datastream. */
object Store {
  def dir = new File(current.configuration.getString("store.dir").get)

  def file(pid: String, name: String) = new File(new File(dir, pid), name)

  def read(pid: String, name: String): Option[Array[Byte]] =
    Some(file(pid, name)).filter(_.isFile).map(f => Files.readAllBytes(f.toPath))

  def write(pid: String, name: String, bytes: Array[Byte]): Unit = {
    file(pid, name).getParentFile.mkdirs()
    Files.write(file(pid, name).toPath, bytes)
  }

  def delete(pid: String, name: String): Boolean = file(pid, name).delete()

  def node(pid: String): Option[JsObject] = read(pid, "node.json").map(Json.parse(_).as[JsObject])

  def save(pid: String, node: JsObject): Unit = write(pid, "node.json", node.toString.getBytes("UTF-8"))

  /** node.json plus "dc" when that datastream exists */
  def view(pid: String): Option[JsObject] =
    node(pid).map(n => read(pid, "dc").fold(n)(dc => n + ("dc" -> Json.parse(dc))))

  /**
   * A missing store folder makes list return null, which gives no pids; folders without node.json
   * are skipped.
   */
  def pids: Seq[String] = Option(dir.list).toSeq.flatten.filter(file(_, "node.json").isFile).sorted

  def parentOf(pid: String): Option[String] = node(pid).flatMap(n => (n \ "parentPid").asOpt[String])

  def parts(pid: String): Seq[String] = pids.filter(parentOf(_) == Some(pid))

  def parents(pid: String): List[String] = parentOf(pid).fold(List.empty[String])(p => p :: parents(p))

  /** returns the pids removed */
  def remove(pid: String): Seq[String] = {
    // Removes parts depth-first before this folder, so the result starts with pid; only files
    // directly inside the folder are deleted.
    val removed = pid +: parts(pid).flatMap(remove)
    Option(new File(dir, pid).listFiles).toSeq.flatten.foreach(_.delete())
    new File(dir, pid).delete()
    removed
  }
}
